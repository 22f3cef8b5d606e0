package android.databinding;

/**
 * The mapper that DataBindingUtil creates, as the data binding compiler generates it for an app:
 * it merges the app's own mapper, which names its dependencies in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pribeno.solution.com.superspeed.DataBinderMapperImpl());
  }
}
