// Generated glue, written by hand: the data-binding mapper that a build generates for
// the app's basics module. The module has no data-binding layouts, so it binds none, as the adapters library's mapper it extends.
package com.lorvinix.basics;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
