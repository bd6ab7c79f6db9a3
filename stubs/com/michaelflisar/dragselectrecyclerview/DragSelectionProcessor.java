// Stand-in for DragSelectRecyclerView's selection processor (com.michaelflisar.dragselectrecyclerview;
// no registry serves the library). Written from its caller, the call-back hours picker, which uses
// the simple mode: the rows a drag covers are selected, the rows it leaves are deselected.
package com.michaelflisar.dragselectrecyclerview;

import java.util.Set;

public class DragSelectionProcessor implements DragSelectTouchListener.OnDragSelectListener {

  /** How a drag changes the selection; Simple selects what the drag covers. */
  public enum Mode {
    Simple
  }

  /** The list's side: it applies range changes and tells what is selected. */
  public interface ISelectionHandler {
    Set<Integer> getSelection();

    boolean isSelected(int index);

    void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
  }

  private final ISelectionHandler handler;
  private Mode mode = Mode.Simple;

  public DragSelectionProcessor(ISelectionHandler handler) {
    this.handler = handler;
  }

  public DragSelectionProcessor withMode(Mode mode) {
    this.mode = mode;
    return this;
  }

  @Override
  public void onSelectionStarted(int start) {
    handler.updateSelection(start, start, true, true);
  }

  @Override
  public void onSelectChange(int start, int end, boolean isSelected) {
    handler.updateSelection(start, end, isSelected, false);
  }

  @Override
  public void onSelectionFinished(int end) {
  }
}
