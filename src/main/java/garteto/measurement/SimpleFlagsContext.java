/*
 * Value object holding an Android Context and an optional supplier of hermetic file overrides.
 * equals, hashCode and toString all cover exactly these two fields and treat a null supplier as a
 * valid value.
 */
package garteto.measurement;

import android.content.Context;

import javax.annotation.Nullable;

import garteto.util.StringUtils;

public final class SimpleFlagsContext extends FlagsContext {
  public final Context context;
  public final ValueSupplier<Optional<StringMapHolder>> hermeticFileOverrides;

  public SimpleFlagsContext(
      Context context, @Nullable ValueSupplier<Optional<StringMapHolder>> hermeticFileOverrides) {
    this.context = context;
    this.hermeticFileOverrides = hermeticFileOverrides;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof FlagsContext) {
      FlagsContext that = (FlagsContext) other;
      if (context.equals(((SimpleFlagsContext) that).context)) {
        ValueSupplier<Optional<StringMapHolder>> overrides = this.hermeticFileOverrides;
        // Two null override suppliers count as equal; otherwise the supplier's own equals decides.
        if (overrides == null
            ? ((SimpleFlagsContext) that).hermeticFileOverrides == null
            : overrides.equals(((SimpleFlagsContext) that).hermeticFileOverrides)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 0xf4243 is 1000003, the same constant used as the multiplier; a null supplier contributes 0,
    // in line with equals treating two nulls as equal.
    int hash = (context.hashCode() ^ 0xf4243) * 1000003;
    ValueSupplier<Optional<StringMapHolder>> overrides = this.hermeticFileOverrides;
    return hash ^ (overrides == null ? 0 : overrides.hashCode());
  }

  @Override
  public final String toString() {
    String contextText = String.valueOf(context);
    String overridesText = String.valueOf(hermeticFileOverrides);
    int contextLength = contextText.length();
    int overridesLength = overridesText.length();
    // The 46 covers the fixed text: "FlagsContext{context=" (21 characters), ",
    // hermeticFileOverrides=" (24) and the closing "}" (1); String.valueOf turns a null supplier
    // into "null".
    StringBuilder builder = new StringBuilder(contextLength + 46 + overridesLength);
    StringUtils.appendAll(
        builder, "FlagsContext{context=", contextText, ", hermeticFileOverrides=", overridesText);
    return builder.append("}").toString();
  }
}
