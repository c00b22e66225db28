/*
 * Builds analytics events as an integer code paired with an ordered list of parameters, grouped by
 * area: loader codes in the 100s, playback codes in the 200s and HTTP-status-style codes in the
 * 400s. Each factory method only wraps its arguments in a SimpleEvent, and nothing is reported
 * until a caller passes an Analytics instance to send, which then receives the code and the list.
 * The factories keep no state, so events can be built in any order and sent later. @JvmStatic lets
 * Java callers use each factory as a static method of its events class.
 */
package com.ironsource

/**
 * An event is passive data until send is called, so building one has no side effects.
 */
internal interface AnalyticsEvent {

    /**
     * Implementations hand their code and parameters to the given Analytics; SimpleEvent is the
     * implementation built by every factory here.
     */
    fun send(analytics: Analytics)

    /**
     * Loader event factory
     */
    class LoaderEvents {
        // Every method in this companion returns a new SimpleEvent per call, so no two events
        // share a parameter list.
        companion object {
            @JvmStatic
            fun loadStarted(): AnalyticsEvent {
                // No parameters are attached, so Analytics receives code 101 with an empty list.
                return SimpleEvent(
                    LoaderEventCodes.LOAD_STARTED,
                    mutableListOf()
                )
            }

            @JvmStatic
            fun loadedWithEntities(vararg entity: EventParam): AnalyticsEvent {
                return SimpleEvent(
                    LoaderEventCodes.LOADED_WITH_ENTITIES,
                    entity.toMutableList()
                )
            }

            /**
             * Its declared return type is SimpleEvent rather than AnalyticsEvent, so callers see
             * the concrete class, which still exposes only send.
             */
            @JvmStatic
            fun loadCancelled(): SimpleEvent {
                return SimpleEvent(
                    LoaderEventCodes.LOAD_CANCELLED,
                    mutableListOf()
                )
            }

            @JvmStatic
            fun stopped(): AnalyticsEvent {
                return SimpleEvent(
                    LoaderEventCodes.STOPPED,
                    mutableListOf()
                )
            }

            @JvmStatic
            fun withEntities(vararg entity: EventParam): AnalyticsEvent {
                return SimpleEvent(
                    LoaderEventCodes.WITH_ENTITIES,
                    entity.toMutableList()
                )
            }

            @JvmStatic
            fun withDuration(duration: EventArgs.Duration) : AnalyticsEvent {
                return SimpleEvent(
                    LoaderEventCodes.WITH_DURATION,
                    mutableListOf(
                        duration
                    )
                )
            }

            @JvmStatic
            fun failedWithState(
                errorCode : EventArgs.ErrorCode,
                errorReason: EventArgs.ErrorReason,
                duration : EventArgs.Duration,
                loaderState: EventArgs.LoaderState
            ) : AnalyticsEvent {
                // Analytics receives the parameters by position, so this order (code, reason,
                // duration, loader state) is the payload layout for 104; reordering the list
                // changes what is reported.
                return SimpleEvent(
                    LoaderEventCodes.FAILED_WITH_STATE,
                    mutableListOf(
                        errorCode,
                        errorReason,
                        duration,
                        loaderState
                    )
                )
            }

            @JvmStatic
            fun failed(
                errorCode: EventArgs.ErrorCode,
                errorReason: EventArgs.ErrorReason
            ) : AnalyticsEvent {
                // Unlike failedWithState, only the error code and reason are sent, with no
                // duration or loader state, under code 109.
                return SimpleEvent(LoaderEventCodes.FAILED,
                    mutableListOf(
                        errorCode,
                        errorReason
                    )
                )
            }

            @JvmStatic
            fun withExtra(ext1: EventParam) : AnalyticsEvent {
                // Exactly one parameter is sent, in a single-element list.
                return SimpleEvent(LoaderEventCodes.WITH_EXTRA,
                    mutableListOf(ext1)
                )
            }

            @JvmStatic
            fun withErrorReason(errorReason: EventArgs.ErrorReason) : AnalyticsEvent {
                return SimpleEvent(LoaderEventCodes.WITH_ERROR_REASON,
                    mutableListOf(errorReason)
                )
            }
        }

        // Loader codes run from 101 to 113, and 106 to 108 are not defined here; the values are
        // what Analytics receives, so they must stay unique across all three code objects.
        object LoaderEventCodes {
            const val LOAD_STARTED = 101
            const val WITH_ENTITIES = 102
            const val WITH_DURATION = 103
            const val FAILED_WITH_STATE = 104
            const val LOAD_CANCELLED = 105
            const val FAILED = 109
            const val LOADED_WITH_ENTITIES = 110
            const val WITH_EXTRA = 111
            const val STOPPED = 112
            const val WITH_ERROR_REASON = 113
        }
    }

    /**
     * Playback event factory
     */
    class PlaybackEvents {
        companion object {
            @JvmStatic
            fun started(): AnalyticsEvent {
                return SimpleEvent(
                    PlaybackEventCodes.STARTED,
                    mutableListOf()
                )
            }

            @JvmStatic
            fun ended(): AnalyticsEvent {
                return SimpleEvent(
                    PlaybackEventCodes.ENDED,
                    mutableListOf()
                )
            }

            @JvmStatic
            fun withLoaderState(ext1: EventArgs.LoaderState) : AnalyticsEvent {
                // Sends code 207 with the single loader state as its only parameter.
                return SimpleEvent(
                    PlaybackEventCodes.WITH_LOADER_STATE,
                    mutableListOf(ext1)
                )
            }

            /**
             * Any EventParam is accepted here, not only a Duration.
             */
            @JvmStatic
            fun withDuration(duration: EventParam): AnalyticsEvent {
                return SimpleEvent(
                    PlaybackEventCodes.WITH_DURATION,
                    mutableListOf(duration)
                )
            }

            @JvmStatic
            fun failed(
                errorCode: EventArgs.ErrorCode,
                errorReason: EventArgs.ErrorReason,
                duration : EventArgs.Duration
            ) : AnalyticsEvent {
                // The playback failure carries three parameters in this order and no loader state,
                // unlike the loader's failedWithState.
                return SimpleEvent(
                    PlaybackEventCodes.FAILED, mutableListOf(
                        errorCode,
                        errorReason,
                        duration
                    )
                )
            }

            @JvmStatic
            fun withEntities(vararg entity: EventParam): AnalyticsEvent {
                return SimpleEvent(
                    PlaybackEventCodes.WITH_ENTITIES,
                    entity.toMutableList()
                )
            }
        }

        /**
         * Playback codes occupy 201 to 207, so they cannot collide with the loader or HTTP ranges.
         */
        object PlaybackEventCodes {
            const val STARTED = 201
            const val WITH_DURATION = 202
            const val FAILED = 203
            const val WITH_ENTITIES = 204
            const val UNASSIGNED_205 = 205
            const val ENDED = 206
            const val WITH_LOADER_STATE = 207
        }
    }

    /**
     * HTTP event factory
     */
    class HttpEvents {
        companion object {
            @JvmStatic
            fun notAcceptable() : AnalyticsEvent {
                return  SimpleEvent(
                    HttpEventCodes.NOT_ACCEPTABLE,
                    mutableListOf()
                )
            }

            @JvmStatic
            fun goneOrLengthRequired(isGone: Boolean) : AnalyticsEvent {
                // The flag picks the code: true sends 410 (GONE) and false sends 411
                // (LENGTH_REQUIRED); both carry an empty list.
                return  if(isGone) SimpleEvent(
                    HttpEventCodes.GONE,
                    mutableListOf()
                ) else SimpleEvent(
                    HttpEventCodes.LENGTH_REQUIRED,
                    mutableListOf()
                )
            }

            @JvmStatic
            fun forbidden(
                errorCode: EventArgs.ErrorCode,
                errorReason: EventArgs.ErrorReason
            ) : AnalyticsEvent {
                // Error code first, then reason, matching the order used by the loader failed
                // factory.
                return SimpleEvent(
                    HttpEventCodes.FORBIDDEN,
                    mutableListOf(
                        errorCode,
                        errorReason
                    )
                )
            }

            @JvmStatic
            fun proxyAuthRequired(vararg entity: EventParam): AnalyticsEvent {
                return SimpleEvent(
                    HttpEventCodes.PROXY_AUTH_REQUIRED,
                    entity.toMutableList()
                )
            }

            @JvmStatic
            fun notFound(vararg entity: EventParam): AnalyticsEvent {
                // Sends 404 with whatever parameters were passed, copied in order; an empty call
                // sends an empty list.
                return SimpleEvent(HttpEventCodes.NOT_FOUND, entity.toMutableList())
            }

            @JvmStatic
            fun conflict(vararg entity: EventParam): AnalyticsEvent {
                return SimpleEvent(
                    HttpEventCodes.CONFLICT,
                    entity.toMutableList()
                )
            }

            @JvmStatic
            fun unauthorized(vararg entity: EventParam): AnalyticsEvent {
                return SimpleEvent(
                    HttpEventCodes.UNAUTHORIZED,
                    entity.toMutableList())
            }

            @JvmStatic
            fun requestTimeout(vararg entity: EventParam): AnalyticsEvent {
                return SimpleEvent(
                    HttpEventCodes.REQUEST_TIMEOUT,
                    entity.toMutableList()
                )
            }

            @JvmStatic
            fun methodNotAllowed(vararg entity: EventParam): AnalyticsEvent {
                return SimpleEvent(
                    HttpEventCodes.METHOD_NOT_ALLOWED,
                    entity.toMutableList()
                )
            }
        }

        /**
         * These values match the standard HTTP status codes of the same names, from 401 to 411,
         * with 402 absent.
         */
        object HttpEventCodes {
            const val UNAUTHORIZED =  401
            const val FORBIDDEN =  403
            const val NOT_FOUND = 404
            const val METHOD_NOT_ALLOWED = 405
            const val NOT_ACCEPTABLE = 406
            const val PROXY_AUTH_REQUIRED = 407
            const val REQUEST_TIMEOUT = 408
            const val CONFLICT = 409
            const val GONE = 410
            const val LENGTH_REQUIRED = 411
        }
    }

    /**
     * The list is stored as given and never copied or changed here, so the factories' fresh lists
     * keep each event's payload separate.
     */
    class SimpleEvent(private val code: Int,
                      private val arrayList: List<EventParam>) : AnalyticsEvent {
        override fun send(analytics: Analytics) {
            // Each call reports the same code and list again, so calling send twice on one event
            // records it twice.
            analytics.send(code, arrayList)
        }
    }
}
