// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates
// per app and DataBindingUtil instantiates. It merges the app module's mapper, which pulls in the
// mappers of the modules it depends on. The mappers are named by package (addMapper(String) loads
// "<package>.DataBinderMapperImpl"), not referenced, so each is loaded on first lookup once it is
// in the build; the modules' own mappers are named too, so their layouts bind while the app's
// mapper is still out of the build (the merge skips a mapper class that is already added).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.selnenor.pulse");
    addMapper("com.selnenor.pulse.component");
    addMapper("com.tencent.qcloud.tuikit.tuichat");
  }
}
