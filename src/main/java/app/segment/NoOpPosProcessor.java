/*
 * Pos step that does nothing: process returns at once, and each term keeps whatever pos it already
 * carries.
 */
package app.segment;

import concurrent.ThreadSafe;

import java.util.List;

import model.SegmentContext;
import model.SegmentTerm;
import tagging.PosProcessor;

/**
 * 无处理器
 */
@ThreadSafe
public class NoOpPosProcessor implements PosProcessor {
    @Override
    public void process(List<SegmentTerm> searchTerms, SegmentContext context) {
        // nothing
    }
}
