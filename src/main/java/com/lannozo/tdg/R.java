package com.lannozo.tdg;

public final class R {

    public static final class color {
        public static int colorPrimary = 0x7f06003b;
        public static int colorPrimaryDark = 0x7f06003c;
        public static int iconBackground = 0x7f060080;
        public static int splashscreen_background = 0x7f060320;

        private color() {
        }
    }

    public static final class drawable {
        public static int assets_splash = 0x7f080079;
        public static int ic_stat_onesignal_default = 0x7f08010d;
        public static int key = 0x7f080110;
        public static int node_modules_reactnativecalendars_src_calendar_img_next = 0x7f08014c;
        public static int node_modules_reactnativecalendars_src_calendar_img_previous = 0x7f08014d;
        public static int node_modules_reactnativecalendars_src_img_down = 0x7f08014e;
        public static int node_modules_reactnativecalendars_src_img_up = 0x7f08014f;
        public static int node_modules_reactnativeratings_dist_images_airbnbstar = 0x7f080150;
        public static int node_modules_reactnativeratings_dist_images_airbnbstarselected = 0x7f080151;
        public static int node_modules_reactnativeratings_dist_images_bell = 0x7f080152;
        public static int node_modules_reactnativeratings_dist_images_heart = 0x7f080153;
        public static int node_modules_reactnativeratings_dist_images_rocket = 0x7f080154;
        public static int node_modules_reactnativeratings_dist_images_star = 0x7f080155;
        public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f080156;
        public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f080157;
        public static int rn_edit_text_material = 0x7f080169;
        public static int scr_imagem_app_2024_app2024_saiba_mais_1 = 0x7f08016b;
        public static int scr_imagem_app_2024_app_2024_fastpass = 0x7f08016c;
        public static int scr_imagem_app_2024_app_2024_reserva_espaco = 0x7f08016d;
        public static int scr_imagem_app_2024_app_2024_saiba_mais_digital = 0x7f08016e;
        public static int scr_imagem_app_2024_app_2024_saiba_mais_morador = 0x7f08016f;
        public static int scr_imagem_app_2024_app_2024_saiba_mais_porteiro = 0x7f080170;
        public static int scr_imagem_app_2024_pets_gestao = 0x7f080171;
        public static int scr_imagem_app_2024_sac_app_2024 = 0x7f080172;
        public static int scr_imagem_avatar = 0x7f080173;
        public static int scr_imagem_br = 0x7f080174;
        public static int scr_imagem_cameraoff = 0x7f080175;
        public static int scr_imagem_dotgrideffect = 0x7f080176;
        public static int scr_imagem_es = 0x7f080177;
        public static int scr_imagem_foto = 0x7f080178;
        public static int scr_imagem_ftblank = 0x7f080179;
        public static int scr_imagem_indicoufechouganhouinicio = 0x7f08017a;
        public static int scr_imagem_instrecfacial = 0x7f08017b;
        public static int scr_imagem_instrucoesrecfacial = 0x7f08017c;
        public static int scr_imagem_logo_footer = 0x7f08017d;
        public static int scr_imagem_logo_token = 0x7f08017e;
        public static int scr_imagem_marcas_carros_carro_acura = 0x7f08017f;
        public static int scr_imagem_marcas_carros_carro_agrale = 0x7f080180;
        public static int scr_imagem_marcas_carros_carro_alfaromeo = 0x7f080181;
        public static int scr_imagem_marcas_carros_carro_amgen = 0x7f080182;
        public static int scr_imagem_marcas_carros_carro_asiamotors = 0x7f080183;
        public static int scr_imagem_marcas_carros_carro_astonmartin = 0x7f080184;
        public static int scr_imagem_marcas_carros_carro_audi = 0x7f080185;
        public static int scr_imagem_marcas_carros_carro_baby = 0x7f080186;
        public static int scr_imagem_marcas_carros_carro_bmw = 0x7f080187;
        public static int scr_imagem_marcas_carros_carro_brm = 0x7f080188;
        public static int scr_imagem_marcas_carros_carro_bugre = 0x7f080189;
        public static int scr_imagem_marcas_carros_carro_byd = 0x7f08018a;
        public static int scr_imagem_marcas_carros_carro_cabmotors = 0x7f08018b;
        public static int scr_imagem_marcas_carros_carro_cadillac = 0x7f08018c;
        public static int scr_imagem_marcas_carros_carro_caoachery = 0x7f08018d;
        public static int scr_imagem_marcas_carros_carro_cbtjipe = 0x7f08018e;
        public static int scr_imagem_marcas_carros_carro_chana = 0x7f08018f;
        public static int scr_imagem_marcas_carros_carro_changan = 0x7f080190;
        public static int scr_imagem_marcas_carros_carro_chevrolet = 0x7f080191;
        public static int scr_imagem_marcas_carros_carro_chrysler = 0x7f080192;
        public static int scr_imagem_marcas_carros_carro_citroen = 0x7f080193;
        public static int scr_imagem_marcas_carros_carro_crosslander = 0x7f080194;
        public static int scr_imagem_marcas_carros_carro_d2dmotors = 0x7f080195;
        public static int scr_imagem_marcas_carros_carro_daewoo = 0x7f080196;
        public static int scr_imagem_marcas_carros_carro_daihatsu = 0x7f080197;
        public static int scr_imagem_marcas_carros_carro_dfsk = 0x7f080198;
        public static int scr_imagem_marcas_carros_carro_dodge = 0x7f080199;
        public static int scr_imagem_marcas_carros_carro_effa = 0x7f08019a;
        public static int scr_imagem_marcas_carros_carro_engesa = 0x7f08019b;
        public static int scr_imagem_marcas_carros_carro_envemo = 0x7f08019c;
        public static int scr_imagem_marcas_carros_carro_ferrari = 0x7f08019d;
        public static int scr_imagem_marcas_carros_carro_fiat = 0x7f08019e;
        public static int scr_imagem_marcas_carros_carro_fibravan = 0x7f08019f;
        public static int scr_imagem_marcas_carros_carro_ford = 0x7f0801a0;
        public static int scr_imagem_marcas_carros_carro_foton = 0x7f0801a1;
        public static int scr_imagem_marcas_carros_carro_fyber = 0x7f0801a2;
        public static int scr_imagem_marcas_carros_carro_geely = 0x7f0801a3;
        public static int scr_imagem_marcas_carros_carro_greatwall = 0x7f0801a4;
        public static int scr_imagem_marcas_carros_carro_gurgel = 0x7f0801a5;
        public static int scr_imagem_marcas_carros_carro_gwm = 0x7f0801a6;
        public static int scr_imagem_marcas_carros_carro_hafei = 0x7f0801a7;
        public static int scr_imagem_marcas_carros_carro_hitechelectric = 0x7f0801a8;
        public static int scr_imagem_marcas_carros_carro_honda = 0x7f0801a9;
        public static int scr_imagem_marcas_carros_carro_hyundai = 0x7f0801aa;
        public static int scr_imagem_marcas_carros_carro_isuzu = 0x7f0801ab;
        public static int scr_imagem_marcas_carros_carro_iveco = 0x7f0801ac;
        public static int scr_imagem_marcas_carros_carro_jac = 0x7f0801ad;
        public static int scr_imagem_marcas_carros_carro_jaguar = 0x7f0801ae;
        public static int scr_imagem_marcas_carros_carro_jeep = 0x7f0801af;
        public static int scr_imagem_marcas_carros_carro_jinbei = 0x7f0801b0;
        public static int scr_imagem_marcas_carros_carro_jpx = 0x7f0801b1;
        public static int scr_imagem_marcas_carros_carro_kiamotors = 0x7f0801b2;
        public static int scr_imagem_marcas_carros_carro_lada = 0x7f0801b3;
        public static int scr_imagem_marcas_carros_carro_lamborghini = 0x7f0801b4;
        public static int scr_imagem_marcas_carros_carro_landrover = 0x7f0801b5;
        public static int scr_imagem_marcas_carros_carro_lexus = 0x7f0801b6;
        public static int scr_imagem_marcas_carros_carro_lifan = 0x7f0801b7;
        public static int scr_imagem_marcas_carros_carro_lobini = 0x7f0801b8;
        public static int scr_imagem_marcas_carros_carro_lotus = 0x7f0801b9;
        public static int scr_imagem_marcas_carros_carro_mahindra = 0x7f0801ba;
        public static int scr_imagem_marcas_carros_carro_maserati = 0x7f0801bb;
        public static int scr_imagem_marcas_carros_carro_matra = 0x7f0801bc;
        public static int scr_imagem_marcas_carros_carro_mazda = 0x7f0801bd;
        public static int scr_imagem_marcas_carros_carro_mclaren = 0x7f0801be;
        public static int scr_imagem_marcas_carros_carro_mercedesbenz = 0x7f0801bf;
        public static int scr_imagem_marcas_carros_carro_mercury = 0x7f0801c0;
        public static int scr_imagem_marcas_carros_carro_mg = 0x7f0801c1;
        public static int scr_imagem_marcas_carros_carro_mini = 0x7f0801c2;
        public static int scr_imagem_marcas_carros_carro_mitsubishi = 0x7f0801c3;
        public static int scr_imagem_marcas_carros_carro_miura = 0x7f0801c4;
        public static int scr_imagem_marcas_carros_carro_nissan = 0x7f0801c5;
        public static int scr_imagem_marcas_carros_carro_peugeot = 0x7f0801c6;
        public static int scr_imagem_marcas_carros_carro_plymouth = 0x7f0801c7;
        public static int scr_imagem_marcas_carros_carro_pontiac = 0x7f0801c8;
        public static int scr_imagem_marcas_carros_carro_porsche = 0x7f0801c9;
        public static int scr_imagem_marcas_carros_carro_renault = 0x7f0801ca;
        public static int scr_imagem_marcas_carros_carro_rolls_royce = 0x7f0801cb;
        public static int scr_imagem_marcas_carros_carro_rover = 0x7f0801cc;
        public static int scr_imagem_marcas_carros_carro_saab = 0x7f0801cd;
        public static int scr_imagem_marcas_carros_carro_saturn = 0x7f0801ce;
        public static int scr_imagem_marcas_carros_carro_seat = 0x7f0801cf;
        public static int scr_imagem_marcas_carros_carro_shineray = 0x7f0801d0;
        public static int scr_imagem_marcas_carros_carro_smart = 0x7f0801d1;
        public static int scr_imagem_marcas_carros_carro_ssangyong = 0x7f0801d2;
        public static int scr_imagem_marcas_carros_carro_subaru = 0x7f0801d3;
        public static int scr_imagem_marcas_carros_carro_suzuki = 0x7f0801d4;
        public static int scr_imagem_marcas_carros_carro_toyota = 0x7f0801d5;
        public static int scr_imagem_marcas_carros_carro_troller = 0x7f0801d6;
        public static int scr_imagem_marcas_carros_carro_volkswagen = 0x7f0801d7;
        public static int scr_imagem_marcas_carros_carro_volvo = 0x7f0801d8;
        public static int scr_imagem_marcas_carros_carro_wake = 0x7f0801d9;
        public static int scr_imagem_marcas_motos_moto_adly = 0x7f0801da;
        public static int scr_imagem_marcas_motos_moto_agrale = 0x7f0801db;
        public static int scr_imagem_marcas_motos_moto_amazonas = 0x7f0801dc;
        public static int scr_imagem_marcas_motos_moto_aprilia = 0x7f0801dd;
        public static int scr_imagem_marcas_motos_moto_atala = 0x7f0801de;
        public static int scr_imagem_marcas_motos_moto_avelloz = 0x7f0801df;
        public static int scr_imagem_marcas_motos_moto_bajaj = 0x7f0801e0;
        public static int scr_imagem_marcas_motos_moto_bee = 0x7f0801e1;
        public static int scr_imagem_marcas_motos_moto_benelli = 0x7f0801e2;
        public static int scr_imagem_marcas_motos_moto_beta = 0x7f0801e3;
        public static int scr_imagem_marcas_motos_moto_bimota = 0x7f0801e4;
        public static int scr_imagem_marcas_motos_moto_bmw = 0x7f0801e5;
        public static int scr_imagem_marcas_motos_moto_brandy = 0x7f0801e6;
        public static int scr_imagem_marcas_motos_moto_brava = 0x7f0801e7;
        public static int scr_imagem_marcas_motos_moto_brp = 0x7f0801e8;
        public static int scr_imagem_marcas_motos_moto_buell = 0x7f0801e9;
        public static int scr_imagem_marcas_motos_moto_bueno = 0x7f0801ea;
        public static int scr_imagem_marcas_motos_moto_bull = 0x7f0801eb;
        public static int scr_imagem_marcas_motos_moto_bycristo = 0x7f0801ec;
        public static int scr_imagem_marcas_motos_moto_cagiva = 0x7f0801ed;
        public static int scr_imagem_marcas_motos_moto_caloi = 0x7f0801ee;
        public static int scr_imagem_marcas_motos_moto_daelim = 0x7f0801ef;
        public static int scr_imagem_marcas_motos_moto_dafra = 0x7f0801f0;
        public static int scr_imagem_marcas_motos_moto_dayang = 0x7f0801f1;
        public static int scr_imagem_marcas_motos_moto_dayun = 0x7f0801f2;
        public static int scr_imagem_marcas_motos_moto_derbi = 0x7f0801f3;
        public static int scr_imagem_marcas_motos_moto_ducati = 0x7f0801f4;
        public static int scr_imagem_marcas_motos_moto_emme = 0x7f0801f5;
        public static int scr_imagem_marcas_motos_moto_fever = 0x7f0801f6;
        public static int scr_imagem_marcas_motos_moto_fox = 0x7f0801f7;
        public static int scr_imagem_marcas_motos_moto_fuscomotosegura = 0x7f0801f8;
        public static int scr_imagem_marcas_motos_moto_fym = 0x7f0801f9;
        public static int scr_imagem_marcas_motos_moto_garinni = 0x7f0801fa;
        public static int scr_imagem_marcas_motos_moto_gasgas = 0x7f0801fb;
        public static int scr_imagem_marcas_motos_moto_green = 0x7f0801fc;
        public static int scr_imagem_marcas_motos_moto_haojue = 0x7f0801fd;
        public static int scr_imagem_marcas_motos_moto_harleydavidson = 0x7f0801fe;
        public static int scr_imagem_marcas_motos_moto_hartford = 0x7f0801ff;
        public static int scr_imagem_marcas_motos_moto_hero = 0x7f080200;
        public static int scr_imagem_marcas_motos_moto_honda = 0x7f080201;
        public static int scr_imagem_marcas_motos_moto_husaberg = 0x7f080202;
        public static int scr_imagem_marcas_motos_moto_husqvarna = 0x7f080203;
        public static int scr_imagem_marcas_motos_moto_indian = 0x7f080204;
        public static int scr_imagem_marcas_motos_moto_iros = 0x7f080205;
        public static int scr_imagem_marcas_motos_moto_jiapengvolcano = 0x7f080206;
        public static int scr_imagem_marcas_motos_moto_johnnypag = 0x7f080207;
        public static int scr_imagem_marcas_motos_moto_jonny = 0x7f080208;
        public static int scr_imagem_marcas_motos_moto_kahena = 0x7f080209;
        public static int scr_imagem_marcas_motos_moto_kasinski = 0x7f08020a;
        public static int scr_imagem_marcas_motos_moto_kawasaki = 0x7f08020b;
        public static int scr_imagem_marcas_motos_moto_ktm = 0x7f08020c;
        public static int scr_imagem_marcas_motos_moto_kymco = 0x7f08020d;
        public static int scr_imagem_marcas_motos_moto_landum = 0x7f08020e;
        public static int scr_imagem_marcas_motos_moto_laquila = 0x7f08020f;
        public static int scr_imagem_marcas_motos_moto_lavrale = 0x7f080210;
        public static int scr_imagem_marcas_motos_moto_lerivo = 0x7f080211;
        public static int scr_imagem_marcas_motos_moto_lifan = 0x7f080212;
        public static int scr_imagem_marcas_motos_moto_lonv = 0x7f080213;
        public static int scr_imagem_marcas_motos_moto_magraotriciclos = 0x7f080214;
        public static int scr_imagem_marcas_motos_moto_malaguti = 0x7f080215;
        public static int scr_imagem_marcas_motos_moto_miza = 0x7f080216;
        public static int scr_imagem_marcas_motos_moto_motocar = 0x7f080217;
        public static int scr_imagem_marcas_motos_moto_motoguzzi = 0x7f080218;
        public static int scr_imagem_marcas_motos_moto_motorino = 0x7f080219;
        public static int scr_imagem_marcas_motos_moto_mrx = 0x7f08021a;
        public static int scr_imagem_marcas_motos_moto_mvagusta = 0x7f08021b;
        public static int scr_imagem_marcas_motos_moto_mvk = 0x7f08021c;
        public static int scr_imagem_marcas_motos_moto_niu = 0x7f08021d;
        public static int scr_imagem_marcas_motos_moto_orca = 0x7f08021e;
        public static int scr_imagem_marcas_motos_moto_pegassi = 0x7f08021f;
        public static int scr_imagem_marcas_motos_moto_peugeot = 0x7f080220;
        public static int scr_imagem_marcas_motos_moto_piaggio = 0x7f080221;
        public static int scr_imagem_marcas_motos_moto_polaris = 0x7f080222;
        public static int scr_imagem_marcas_motos_moto_regalraptor = 0x7f080223;
        public static int scr_imagem_marcas_motos_moto_riguete = 0x7f080224;
        public static int scr_imagem_marcas_motos_moto_royalenfield = 0x7f080225;
        public static int scr_imagem_marcas_motos_moto_sanyang = 0x7f080226;
        public static int scr_imagem_marcas_motos_moto_siamoto = 0x7f080227;
        public static int scr_imagem_marcas_motos_moto_sundown = 0x7f080228;
        public static int scr_imagem_marcas_motos_moto_supersoco = 0x7f080229;
        public static int scr_imagem_marcas_motos_moto_suzuki = 0x7f08022a;
        public static int scr_imagem_marcas_motos_moto_targos = 0x7f08022b;
        public static int scr_imagem_marcas_motos_moto_tiger = 0x7f08022c;
        public static int scr_imagem_marcas_motos_moto_traxx = 0x7f08022d;
        public static int scr_imagem_marcas_motos_moto_triumph = 0x7f08022e;
        public static int scr_imagem_marcas_motos_moto_ventanemotors = 0x7f08022f;
        public static int scr_imagem_marcas_motos_moto_vento = 0x7f080230;
        public static int scr_imagem_marcas_motos_moto_voltz = 0x7f080231;
        public static int scr_imagem_marcas_motos_moto_watts = 0x7f080232;
        public static int scr_imagem_marcas_motos_moto_wuyang = 0x7f080233;
        public static int scr_imagem_marcas_motos_moto_yamaha = 0x7f080234;
        public static int scr_imagem_marcas_motos_moto_zontes = 0x7f080235;
        public static int scr_imagem_permissoes = 0x7f080236;
        public static int scr_imagem_politicaprivacidade = 0x7f080237;
        public static int scr_imagem_recfacial_erro = 0x7f080238;
        public static int scr_imagem_recfacial_sucesso = 0x7f080239;
        public static int scr_imagem_rostoregra = 0x7f08023a;
        public static int scr_imagem_update = 0x7f08023b;
        public static int scr_imagem_us = 0x7f08023c;
        public static int scr_imagem_xiaomi1 = 0x7f08023d;
        public static int scr_imagem_xiaomi2 = 0x7f08023e;
        public static int splashscreen = 0x7f080240;
        public static int splashscreen_image = 0x7f080241;

        private drawable() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 0x7f0b004b;

        private integer() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_foreground = 0x7f100001;
        public static int ic_launcher_round = 0x7f100002;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int beep = 0x7f120000;
        public static int keep = 0x7f120002;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 0x7f120003;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 0x7f120004;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 0x7f120005;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 0x7f120006;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 0x7f120007;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 0x7f120008;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 0x7f120009;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 0x7f12000a;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 0x7f12000b;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 0x7f12000c;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 0x7f12000d;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 0x7f12000e;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 0x7f12000f;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 0x7f120010;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 0x7f120011;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 0x7f120012;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 0x7f120013;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 0x7f120014;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 0x7f120015;
        public static int scr_fonts_robotobold = 0x7f120016;
        public static int scr_fonts_robotolight = 0x7f120017;
        public static int scr_fonts_robotomedium = 0x7f120018;
        public static int scr_fonts_robotoregular = 0x7f120019;
        public static int scr_fonts_robotothin = 0x7f12001a;
        public static int scr_imagem_predio = 0x7f12001b;
        public static int scr_sounds_beep = 0x7f12001c;

        private raw() {
        }
    }

    public static final class string {
        public static int CodePushDeploymentKey = 0x7f130000;
        public static int app_name = 0x7f13001e;
        public static int atencao = 0x7f130020;
        public static int expo_splash_screen_resize_mode = 0x7f1300a2;
        public static int expo_splash_screen_status_bar_translucent = 0x7f1300a3;
        public static int mensagem_notificacao = 0x7f1300f3;
        public static int mensagem_permissao = 0x7f1300f4;
        public static int mensagem_permissao_notificacao = 0x7f1300f5;
        public static int restricao_segundo_plano = 0x7f130147;

        private string() {
        }
    }

    public static final class style {
        public static int AppDatePickerDialogTheme = 0x7f14000d;
        public static int AppDatePickerStyle = 0x7f14000e;
        public static int AppTheme = 0x7f14000f;
        public static int AppTimePickerDialogTheme = 0x7f140010;
        public static int AppTimePickerStyle = 0x7f140011;
        public static int ResetEditText = 0x7f140177;
        public static int Theme_App_SplashScreen = 0x7f14024b;

        private style() {
        }
    }

    public static final class xml {
        public static int automotive_app_desc = 0x7f160000;

        private xml() {
        }
    }

    private R() {
    }
}
