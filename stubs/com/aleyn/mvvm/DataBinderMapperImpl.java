// Generated glue, written by hand: the data-binding mapper that a build generates for
// the MVVMLin library. The module has no data-binding layouts, so it binds none, as the adapters library's mapper it extends.
package com.aleyn.mvvm;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
