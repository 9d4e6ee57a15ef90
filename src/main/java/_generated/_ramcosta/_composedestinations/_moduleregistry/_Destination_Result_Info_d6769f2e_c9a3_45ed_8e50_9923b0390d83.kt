/*
 * Runtime-retained annotation pairing a destination with its result type name and whether that
 * result may be null.
 */
package _generated._ramcosta._composedestinations._moduleregistry

@Retention(AnnotationRetention.RUNTIME)
annotation class _Destination_Result_Info_d6769f2e_c9a3_45ed_8e50_9923b0390d83(
    val destination: String,
    val resultType: String,
    val isResultNullable: Boolean,
)
