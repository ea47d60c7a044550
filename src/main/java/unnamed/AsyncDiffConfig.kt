package unnamed

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Конфигурация для [androidx.recyclerview.widget.AsyncListDiffer].
 *
 * @see Builder
 */
class AsyncDiffConfig<T>(
        @field:RestrictTo(RestrictTo.Scope.LIBRARY) val mainThreadExecutor: Executor?,
        val backgroundThreadExecutor: Executor,
        val diffCallback: DiffUtil.ItemCallback<T>
) {
    /**
     * Помощник для построения [AsyncDiffConfig].
     * Обязательным параметром является callback [mDiffCallback].
     */
    class Builder<T> constructor(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null

        /**
         * Устанавливает [Executor] для выполнения дифференциации на фоновом потоке.
         */
        fun setBackgroundThreadExecutor(executor: Executor?): Builder<T> {
            backgroundThreadExecutor = executor
            return this
        }

        /**
         * Если необходимо, переопределить главный исполнитель (по умолчанию null).
         */
        fun setMainThreadExecutor(executor: Executor?): Builder<T> {
            mainThreadExecutor = executor
            return this
        }

        /**
         * Создание [AsyncDiffConfig].
         */
        fun build(): AsyncDiffConfig<T> {
            if (backgroundThreadExecutor == null) {
                // общий пул по умолчанию, если фоновый исполнитель не задан
                synchronized(LOCK) {
                    if (sDefaultBackgroundExecutor == null) {
                        sDefaultBackgroundExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = sDefaultBackgroundExecutor
            }
            return AsyncDiffConfig(
                    mainThreadExecutor,
                    backgroundThreadExecutor!!,
                    mDiffCallback
            )
        }

        companion object {
            private val LOCK = Any()
            private var sDefaultBackgroundExecutor: Executor? = null
        }
    }
}
