package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Values reach collector only if the handler emits to its receiver.
 */
class EmitDelegate(
    val handler: suspend FlowCollector<Any?>.(Any?) -> Unit,
    val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    // Hands each emitted value to the handler, with the wrapped collector as its receiver.
    override suspend fun emit(value: Any?) {
        handler(collector, value)
    }
}
