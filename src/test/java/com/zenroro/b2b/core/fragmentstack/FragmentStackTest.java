/*
 * Checks the stack of modules a screen keeps for its content_frame. Modules are pushed with their
 * arguments, the back key pops them one at a time, a root module replaces the whole stack, and
 * back on the root closes the screen. A bare host screen, built in code, supplies the frame.
 */
package com.zenroro.b2b.core.fragmentstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.fragment.AtomicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FragmentStackTest {

    /** A screen that hosts its modules in content_frame, as the login and scan screens do. */
    public static class HostActivity extends AtomicActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The frame is built in code and given the content_frame id, which every request below
            // names.
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.content_frame);
            setContentView(frame);
        }
    }

    /**
     * Both modules return false from onBackpressed, and in this test the back key then pops the
     * stack. The two classes differ only by name, which is how the test tells the pushed modules
     * apart.
     */
    public static class FirstModule extends AtomicFragment {
        @Override
        public boolean onBackpressed() {
            return false;
        }
    }

    public static class SecondModule extends AtomicFragment {
        @Override
        public boolean onBackpressed() {
            return false;
        }
    }

    /**
     * Builds a push request: the module class, the frame to show it in, whether it is a root, and
     * a DATA string the module later finds in its arguments.
     */
    private static FragmentTransaction request(Class<? extends AtomicFragment> module, boolean root, String value) {
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = module;
        transaction.mFrameId = R.id.content_frame;
        transaction.isRoot = root;
        transaction.mParameters = new Bundle();
        transaction.mParameters.putString("DATA", value);
        return transaction;
    }

    @Test
    public void pushesModulesAndTheBackKeyWalksBackToTheRoot() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        IFragmentStack<AtomicFragment> stack = activity.getmFragmentManager();

        stack.push(request(FirstModule.class, true, "first"));
        stack.push(request(SecondModule.class, false, "second"));
        assertEquals(2, stack.getNumFragments());
        assertTrue(stack.getCurrentFragment() instanceof SecondModule);
        assertEquals("second", stack.getCurrentFragment().getArguments().getString("DATA"));

        activity.onBackPressed();
        assertEquals(1, stack.getNumFragments());
        assertTrue(stack.getCurrentFragment() instanceof FirstModule);

        // a new root replaces the whole stack
        stack.push(request(SecondModule.class, false, "again"));
        // Before this root push the stack holds two modules, First and the new Second; after it,
        // only one is left.
        stack.push(request(FirstModule.class, true, "root"));
        assertEquals(1, stack.getNumFragments());
        assertEquals("root", stack.getCurrentFragment().getArguments().getString("DATA"));

        // the back key on the root module closes the screen
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
