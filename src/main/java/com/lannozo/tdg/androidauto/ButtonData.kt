/*
 * Holds one gate button's identifiers and labels, all as strings.
 */
package com.lannozo.tdg.androidauto

data class ButtonData(
    val isn_btn: String,
    val dsc_nome: String,
    val uuid_app: String,
    val dsc_condominio: String,
    val isn_condominio: String,
    val tipoApp: String
)
