package params

/** Names a parameter as the API expects it. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParamName(val value: String)
