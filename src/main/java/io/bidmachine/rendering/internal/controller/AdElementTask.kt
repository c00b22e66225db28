/*
 * Runs an ad element's processing as a task, reporting anything it throws instead of letting it
 * escape.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.utils.taskmanager.CancelableTask

class AdElementTask(private val adElement: AdElement) : CancelableTask() {

    override fun runTask() {
        try {
            adElement.process()
        } catch (e: Throwable) {
            // Catching Throwable covers errors as well as exceptions from process(), so runTask
            // never throws.
            ErrorReporter.handleError(e)
        }
    }
}
