/*
 * Inflates each generated view binding named in BINDINGS through its static inflate method. It
 * then checks that the root and every public view field are non-null. The names are written out by
 * hand, so a new layout's binding must be added to the list to be tested.
 */
package amy.nfa.weilintong;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Each class in databinding/ inflates its layout and binds every view. */
public class BindingTest extends AppTestCase {
    private static final String[] BINDINGS = {"ActivityBase", "ActivityConnect", "ActivityControl",
            "ActivityError", "ActivityFirstNew", "ActivityLaunch", "ActivitySettings", "ActivityState1",
            "ActivityState", "AlertDialog", "AlertDialogWhite", "CustomSeekbarLayout"};

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(app);
        for (String name : BINDINGS) {
            Class<?> type = Class.forName("amy.nfa.weilintong.databinding." + name + "Binding");
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            // Public instance fields are the bound views; static fields are skipped.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
