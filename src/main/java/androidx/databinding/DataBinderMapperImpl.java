package androidx.databinding;

/**
 * The app's data binding mapper, as the data binding compiler would generate it: it joins the
 * mappers of the app module (which adds the adapters library's mapper as a dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.ralledor.antitheft.DataBinderMapperImpl());
    }
}
