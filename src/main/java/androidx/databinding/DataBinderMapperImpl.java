package androidx.databinding;

// The app-level mapper DataBindingUtil loads by this name; it merges the app's mapper with its dependencies.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.almedex.gezginfest.DataBinderMapperImpl());
    }
}
