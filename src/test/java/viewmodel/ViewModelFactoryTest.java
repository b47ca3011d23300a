/*
 * Tests the Builder factory and CreationExtras in this package. Registering two initializers for
 * one class leaves the later one in use. Building with none registered throws
 * IllegalArgumentException on create. A MutableCreationExtras copied from another keeps the values
 * it had at copy time.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;

public class ViewModelFactoryTest {
    public static class X extends ViewModel {
        /**
         * Records which initializer built the instance.
         */
        final String tag;

        X(String tag) {
            this.tag = tag;
        }
    }

    @Test
    public void providerCreatesThroughTheLaterInitializer() {
        Builder builder = new Builder();
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(X.class), extras -> new X("first"));
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(X.class), extras -> new X("second"));
        // The provider goes through the built factory, and "second" shows that the later
        // registration replaced the first.
        assertEquals("second", new ViewModelProvider(new ViewModelStore(), builder.build()).get(X.class).tag);
    }

    @Test(expected = IllegalArgumentException.class)
    public void classWithoutInitializerThrows() {
        // Fully qualified because this package has its own CreationExtras; X has no initializer
        // here.
        new Builder().build().create(X.class, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);
    }

    @Test
    public void mutableExtrasCopyOnceAndSetGetByKey() {
        // An anonymous subclass gives a fresh key object, used only by this test.
        CreationExtras.Key<String> key = new CreationExtras.Key<String>() {};
        MutableCreationExtras initial = new MutableCreationExtras();
        initial.set(key, "a");
        MutableCreationExtras copy = new MutableCreationExtras(initial);
        // Changing the source after the copy does not reach the copy.
        initial.set(key, "b");
        assertEquals("a", copy.get(key));
        copy.set(key, "c");
        assertEquals("c", copy.get(key));
        // Empty extras hold no value for any key, so get returns null.
        assertNull(CreationExtras.EmptyExtras.Companion.getINSTANCE().get(key));
    }
}
