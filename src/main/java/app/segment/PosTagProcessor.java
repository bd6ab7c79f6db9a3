/*
 * Tags each segmented term in place with a part-of-speech code looked up in the context's pos
 * data. It takes the first entry found and falls back to the unknown code.
 */
package app.segment;

import com.github.houbb.segment.data.pos.api.ISegmentPos;
import com.github.houbb.segment.data.pos.api.ISegmentPosData;

import concurrent.ThreadSafe;
import constant.PosType;

import java.util.List;

import model.SegmentContext;
import model.SegmentTerm;
import tagging.PosProcessor;
import util.CollectionUtil;

/**
 * 词性处理拓展
 */
@ThreadSafe
public class PosTagProcessor implements PosProcessor {
    @Override
    public void process(List<SegmentTerm> searchTerms, SegmentContext context) {
        final ISegmentPosData posData = context.getPosData();
        for (SegmentTerm searchTerm : searchTerms) {
            List<ISegmentPos> posList = posData.posList(searchTerm.getWord());
            // An empty list falls to PosType.UN, so each term leaves this loop with some pos set.
            if (CollectionUtil.isNotEmpty(posList)) {
                // 默认第一个
                searchTerm.setPos(posList.get(0).pos());
            } else {
                // 词性未知
                searchTerm.setPos(PosType.UN.getCode());
            }
        }
    }
}
