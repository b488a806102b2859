package unnamed

import com.moloco.sdk.internal.ortb.model.a
import com.moloco.sdk.internal.ortb.model.j
import com.moloco.sdk.internal.ortb.model.k
import com.moloco.sdk.internal.ortb.model.l
import com.moloco.sdk.internal.ortb.model.m
import com.moloco.sdk.internal.ortb.model.q
import com.moloco.sdk.internal.ortb.model.s

object DefaultLayoutFactory : () -> l {
    override fun invoke(): l {
        val color = AggregatedOptions.getDefaultTextColor()
        // The same instance fills the first two slots
        val sharedStyle = q(5, 10, 30u, j.End, s.Top, color)
        return l(
            sharedStyle,
            sharedStyle,
            m(0, j.Center, s.Bottom, AggregatedOptions.getDefaultTextColor()),
            k(false, 10, j.Start, s.Top, color),
            null,
            null,
            true,
            a(false)
        )
    }
}
