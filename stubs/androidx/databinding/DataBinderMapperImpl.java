// Generated glue, written by hand: a data-binding build generates this merged mapper, which
// DataBindingUtil loads; it joins the app's mapper (com.welnolia.qifufozhu.DataBinderMapperImpl)
// and, through its dependencies, the library mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welnolia.qifufozhu.DataBinderMapperImpl());
    }
}
