package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PagerHost pager;

    public PageChangeListener(PagerHost pager) {
        super();
        this.pager = pager;
    }

    /**
     * Selection uses the value read back from currentPage, not position; a null adapter skips
     * selection.
     */
    @Override
    public final void c(int position) {
        PagerHost host = pager;
        ValueSubject<Integer> currentPageIndex = host.currentPage;
        currentPageIndex.post(position);
        SelectableAdapter selectedPage = (PageAdapter) host.adapter.getValue();
        if (selectedPage != null) {
            selectedPage.setSelected(currentPageIndex.getValue());
        }
    }
}
