// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates
// per app and DataBindingUtil instantiates. It merges the app module's mapper, which pulls in the
// mappers of the modules it depends on. The app mapper is named, not referenced, so it is loaded
// on first lookup (and only once it is in the build).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.selnenor.pulse.DataBinderMapperImpl");
  }
}
