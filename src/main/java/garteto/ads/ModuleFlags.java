package garteto.ads;

/**
 * Experiment-id flags of the ads modules, sent as request signals when set. Their server keys are
 * not in this tree: the keys below are local names, and with no flag server the values stay "".
 */
public final class ModuleFlags {
    public static final Flag<String> flag1 = Flag.ofString("gad:module_experiment_id:1", "");
    public static final Flag<String> flag2 = Flag.ofString("gad:module_experiment_id:2", "");
    public static final Flag<String> flag3 = Flag.ofString("gad:module_experiment_id:3", "");
    public static final Flag<String> flag4 = Flag.ofString("gad:module_experiment_id:4", "");
    public static final Flag<String> flag5 = Flag.ofString("gad:module_experiment_id:5", "");
    public static final Flag<String> flag6 = Flag.ofString("gad:module_experiment_id:6", "");
    public static final Flag<String> flag7 = Flag.ofString("gad:module_experiment_id:7", "");
    public static final Flag<String> flag8 = Flag.ofString("gad:module_experiment_id:8", "");
    public static final Flag<String> flag9 = Flag.ofString("gad:module_experiment_id:9", "");
    public static final Flag<String> flag10 = Flag.ofString("gad:module_experiment_id:10", "");
    public static final Flag<String> flag11 = Flag.ofString("gad:module_experiment_id:11", "");
}
