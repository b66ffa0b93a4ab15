// Generated glue, written by hand: the data-binding mapper that a build generates for
// BaseRecyclerViewAdapterHelper (its AAR here ships no mapper). The module has no data-binding layouts, so it binds none, as the adapters library's mapper it extends.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
