package androidx.databinding;

/**
 * Hand-written in place of the class the data binding compiler generates; DataBindingUtil loads it
 * by name and asks the app's mapper for every layout it binds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alsavio.cricketfan.DataBinderMapperImpl());
    }
}
