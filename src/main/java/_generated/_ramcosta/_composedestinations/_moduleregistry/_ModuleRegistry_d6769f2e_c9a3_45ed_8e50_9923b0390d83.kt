/*
 * Declares an empty object whose only role is to carry the runtime-retained module annotation,
 * which lists one top-level graph and no destination results.
 */
package _generated._ramcosta._composedestinations._moduleregistry

@_Info_d6769f2e_c9a3_45ed_8e50_9923b0390d83(
    hasNavArgsPackage = true,
    moduleName = "",
    packageName = "com.ramcosta.composedestinations.generated",
    topLevelGraphs = [
        "RootNavGraph"
    ],
    typeResults = []
)
public object _ModuleRegistry_d6769f2e_c9a3_45ed_8e50_9923b0390d83
