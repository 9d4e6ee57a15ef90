/*
 * Runtime-retained annotation holding a module's name and package, its top-level graph names, its
 * destination result entries and a nav-args-package flag; both arrays default to empty.
 */
package _generated._ramcosta._composedestinations._moduleregistry

@Retention(AnnotationRetention.RUNTIME)
annotation class _Info_d6769f2e_c9a3_45ed_8e50_9923b0390d83(
    val moduleName: String,
    val packageName: String,
    val topLevelGraphs: Array<String> = [],
    val typeResults: Array<_Destination_Result_Info_d6769f2e_c9a3_45ed_8e50_9923b0390d83> = [],
    val hasNavArgsPackage: Boolean,
)
