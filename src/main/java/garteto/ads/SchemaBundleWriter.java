package garteto.ads;

import android.os.Bundle;

public final class SchemaBundleWriter implements SignalConsumer
{
    public final SchemaHolder schemaHolder;
    
    public SchemaBundleWriter(final SchemaHolder schemaHolder) {
        this.schemaHolder = schemaHolder;
    }
    
    /**
     * The argument must be a Bundle. Any earlier value under "key_schema" is replaced.
     */
    @Override
    public final void accept(final Object o) {
        final SchemaHolder schemaHolder = this.schemaHolder;
        ((Bundle) o).putString("key_schema", schemaHolder.schema.value);
    }
}
