/**
 * Stand-in for the class the data-binding compiler generates per app as
 * android.databinding.DataBinderMapperImpl: the merged mapper DataBindingUtil uses, registering
 * the app module's mapper (which in turn brings in the library mapper).
 */
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralsaria.wzc.DataBinderMapperImpl());
    }
}
