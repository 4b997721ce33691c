/*
 * Page-change callback that mirrors the pager's selected position into the dialog fragment's
 * current-page subject and into its adapter's selection.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PackageSelectionDialogFragment pager;

    public PageChangeListener(PackageSelectionDialogFragment pager) {
        super();
        this.pager = pager;
    }

    /**
     * Selection uses position directly, not the value read back from currentPage; a null adapter skips
     * selection.
     */
    @Override
    public final void onPageSelected(int position) {
        PackageSelectionDialogFragment host = pager;
        ValueSubject<Integer> currentPageIndex = host.getCurrentPage();
        currentPageIndex.post(position);
        // The adapter is read from the host's adapter subject at each selection, so a page change
        // made before an adapter is posted updates only the page index.
        PackageFragmentPagerAdapter selectedPage = (PackageFragmentPagerAdapter) host.getAdapter().getValue();
        if (selectedPage != null) {
            selectedPage.setSelected(position);
        }
    }
}
