package kotlinx.coroutines.flow.internal

import k.a.i2.FlowCollector
import k.a.i2.o1.ChannelFlowOperator

// Collects the operator's upstream into the collector it is invoked with.
internal class ChannelFlowOperatorCollectWithContextUndispatched<S, T>(
    private val operator: ChannelFlowOperator<S, T>
) : suspend (FlowCollector<T>) -> Unit {

    /**
     * Suspends until flowCollect returns; any exception it throws reaches the caller.
     */
    override suspend fun invoke(collector: FlowCollector<T>) {
        operator.flowCollect(collector)
    }
}
