/*
 * Holds the string constants that link the JSON configuration to its interpretation: the key names
 * ConfigParser.parseConfig looks up, and the two status values ConfigParser.parseState accepts.
 * Changing a key's value changes which JSON field is read, and a field that no longer matches
 * falls back to the parser's default without error.
 */
package remoteconfig;

import org.jetbrains.annotations.NotNull;

/**
 * JSON keys and state values of the configuration payload.
 */
public final class ConfigKeys {
    @NotNull
    public static final String KEY_S_I_D = "s_i_d";

    @NotNull
    public static final String KEY_SRC_EXT = "src_ext";

    @NotNull
    public static final String KEY_D_E_K = "d_e_k";

    @NotNull
    public static final String KEY_LOG_LEVEL = "log_level";

    /**
     * These are matched exactly and case-sensitively by ConfigParser.parseState, so a state field
     * holding any other text, such as "Allowed", makes buildSettings throw IllegalStateException.
     */
    @NotNull public static final String STATUS_ALLOWED = "allowed";
    @NotNull public static final String STATUS_BLOCKED = "blocked";

    /**
     * Each state key from here through KEY_IN_ST_STATE holds one of the two status strings above,
     * and ConfigParser gives each its own default: some allowed, some blocked.
     */
    @NotNull
    public static final String KEY_A_STATE = "a_s";

    @NotNull
    public static final String KEY_I_STATE = "i_s";

    @NotNull
    public static final String KEY_G_STATE = "g_s";

    @NotNull
    public static final String KEY_IN_STATE = "in_s";

    @NotNull
    public static final String KEY_D_T_STATE = "d_t";

    @NotNull
    public static final String KEY_MI_P_STATE = "mi_p_s";

    @NotNull
    public static final String KEY_P_F_STATE = "p_f_s";

    @NotNull
    public static final String KEY_S_LOG_STATE = "s_log";

    @NotNull
    public static final String KEY_C_STATE = "c_s";

    @NotNull
    public static final String KEY_IN_ST_STATE = "in_st_s";

    @NotNull
    public static final String KEY_D_S_R_I = "d_s_r_i";

    @NotNull
    public static final String KEY_P_F_T = "p_f_t";

    @NotNull
    public static final String KEY_E_B_C = "e_b_c";

    @NotNull
    public static final String KEY_CID_EX = "cid_ex";

    @NotNull
    public static final String KEY_M_S_T = "m_s_t";

    @NotNull public static final String KEY_PT_W_O = "pt_w_o";
    @NotNull public static final String KEY_B_E = "b_e";
    @NotNull public static final String KEY_F_E = "f_e";
    @NotNull public static final String KEY_U_A_C_T = "u_a_c_t";
    @NotNull public static final String KEY_D_T_W_E = "d_t_w_e";
    @NotNull public static final String KEY_B_UID_R = "b_uid_r";
    @NotNull public static final String KEY_B_UA = "b_ua";
    @NotNull public static final String KEY_W_E = "w_e";
    @NotNull public static final String KEY_DT_S_T = "dt_s_t";

}
