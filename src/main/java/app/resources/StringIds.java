/*
 * Constants that give resource string ids shorter names: five error-code messages keyed by their
 * code number, the red packet greeting and group texts, and the join and joined labels.
 */
package app.resources;

import com.selnenor.pulse.R;

/**
 * Strings of the share cards and the error messages by error code.
 */
public abstract class StringIds {

    /**
     * The digits of each STRING_ constant match its Errcode resource name, so STRING_200236 holds
     * R.string.Errcode_200236.
     */
    public static final int STRING_200236 = R.string.Errcode_200236;
    public static final int STRING_200237 = R.string.Errcode_200237;
    public static final int STRING_200238 = R.string.Errcode_200238;
    public static final int STRING_200240 = R.string.Errcode_200240;
    public static final int STRING_200400 = R.string.Errcode_200400;
    public static final int defaultGreeting = R.string.rp_default_greeting;
    public static final int fromGroupFormat = R.string.rp_from_group_format;
    public static final int groupNameFormat = R.string.pulse_group_name_format;
    public static final int joinLabel = R.string.pulse_join;
    public static final int joinedLabel = R.string.pulse_joined;
}
