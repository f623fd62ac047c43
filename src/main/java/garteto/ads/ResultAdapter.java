package garteto.ads;

import garteto.util.CommonUtils;

public final class ResultAdapter implements AsyncFunction {
    public final Function function;

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        return CommonUtils.immediateFuture(function.apply(input));
    }

    public ResultAdapter(Function function) {
        this.function = function;
    }
}
