package androidx.databinding;

/**
 * The top-level mapper that DataBindingUtil creates in its static initializer. The data binding
 * compiler writes this class into every app that uses data binding; the runtime library does not
 * ship it. It hands each layout id to the app's own mapper, which in turn adds the library
 * adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new life.ongo.android.app.DataBinderMapperImpl());
  }
}
