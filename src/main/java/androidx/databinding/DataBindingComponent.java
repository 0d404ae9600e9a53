package androidx.databinding;

/**
 * The app's binding component. The data binding compiler writes this interface into every app
 * that uses data binding, with one getter per class that holds instance binding adapters. This
 * app's adapters are all static, so the interface has no members. ViewDataBinding and
 * DataBindingUtil name it, and the runtime library does not ship it.
 */
public interface DataBindingComponent {
}
