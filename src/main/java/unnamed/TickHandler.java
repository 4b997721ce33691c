/*
 * On each timer tick, moves the owner's pager one page forward and wraps around, so with 3 pages
 * the current item goes 0, 1, 2, 0.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Each tick of the banner timer moves the pager of a FacebookLoginCallback (its target, with its
 * pages in extras) to the next page, from the last back to the first.
 */
public final class TickHandler implements Consumer<Long> {
    public final FacebookLoginCallback owner;

    public TickHandler(FacebookLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long tick) {
        ViewPager2 pager = (ViewPager2) owner.target;
        int count = ((List<?>) owner.extras).size();
        // With one page or none there is nowhere to move, and a count of zero would make the
        // modulo below throw.
        if (count > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        }
    }
}
