/*
 * Checks that SingleLiveEvent hands a value to an observer only once. The first observer gets "a".
 * After its owner is destroyed, an observer registered later does not receive "a" again, but does
 * receive "b".
 */
package app.billing.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {
    @Test
    public void aValueIsDeliveredOnceAndNotAgainToALaterObserver() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> later = new ArrayList<>();
        Owner firstOwner = new Owner();

        event.observe(firstOwner, first::add);
        event.setValue("a");
        // Moving the owner to DESTROYED removes its observer, so only the later one can receive
        // "b".
        firstOwner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        // A plain LiveData would replay the stored "a" to this newly active observer; the expected
        // list shows it is not replayed.
        event.observe(new Owner(), later::add);
        event.setValue("b");

        assertEquals(Collections.singletonList("a"), first);
        assertEquals(Collections.singletonList("b"), later);
    }

    /**
     * A minimal lifecycle owner that starts RESUMED so observers are active at once; the test
     * moves it to other states through registry.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
