package android.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates per app. It would
 * carry getters for binding adapters declared as instance methods; the app has none, so it is
 * empty, and bindings are created without one.
 */
public interface DataBindingComponent {
}
