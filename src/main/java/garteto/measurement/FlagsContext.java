package garteto.measurement;

/** Where Phenotype flags are read from: a context and its hermetic overrides (SimpleFlagsContext). */
public abstract class FlagsContext extends ConfigBase {
}
