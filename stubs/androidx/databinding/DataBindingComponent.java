package androidx.databinding;

/**
 * Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler writes
 * for each app: it hands binding adapters that are instance methods to the bindings. The app's
 * binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
