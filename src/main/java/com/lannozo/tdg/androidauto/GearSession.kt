/*
 * Builds a GearMainScreen on this session's car context each time the host asks the session for
 * its first screen.
 */
package com.lannozo.tdg.androidauto

import android.content.Intent
import androidx.car.app.Screen
import androidx.car.app.Session

/**
 * One Android Auto session; its only screen is the list of gate buttons.
 */
class GearSession : Session() {

    override fun onCreateScreen(intent: Intent): Screen = GearMainScreen(carContext)
}
