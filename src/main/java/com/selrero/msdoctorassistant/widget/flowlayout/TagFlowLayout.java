/*
 * setAdapter removes every child and builds one view per item from the adapter, in item order, and
 * wires each view's click to the current OnTagClickListener. It also registers with the adapter,
 * so notifyDataChanged rebuilds the views by calling setAdapter again.
 */
package com.selrero.msdoctorassistant.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags made by a TagAdapter; a click on a tag goes to the OnTagClickListener with
 * the tag's view and position.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // The identity check ignores calls from an adapter that has since been replaced, so an old
        // adapter cannot refill the layout.
        adapter.setOnDataChanged(() -> {
            if (this.adapter == adapter) {
                setAdapter(adapter);
            }
        });
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            // The listener is read at click time, so one set after setAdapter still gets clicks;
            // its boolean result is not used.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
            // A tag view with no params gets the default wrap-content MarginLayoutParams, and
            // params of any other type are turned into margin params.
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
