/*
 * Static entry points for choosing a pos step: noOp skips tagging, and posTag fills each term's
 * pos from the context's pos data.
 */
package app.segment;

import instance.Instances;
import tagging.PosProcessor;

/**
 * 拓展策略
 */
public final class PosProcessors {
    private PosProcessors() {
    }

    /**
     * 无操作
     */
    public static PosProcessor noOp() {
        return Instances.singleton(NoOpPosProcessor.class);
    }

    /**
     * 词性标注
     */
    public static PosProcessor posTag() {
        return Instances.singleton(PosTagProcessor.class);
    }
}
