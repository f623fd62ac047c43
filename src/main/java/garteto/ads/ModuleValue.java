package garteto.ads;

/** The first ad format of a banner request, as the banner module hands it to the graph. */
public final class ModuleValue {
}
