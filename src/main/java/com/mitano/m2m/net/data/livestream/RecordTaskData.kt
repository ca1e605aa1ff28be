/*
 * Maps a response whose Message, RequestId and Data keys are capitalized; Data carries only the
 * task id.
 */
package com.mitano.m2m.net.data.livestream

import com.fasterxml.jackson.annotation.JsonProperty

data class RecordTaskData(
				@JsonProperty("Message")
				var Message: String? = null,
				@JsonProperty("RequestId")
				var RequestId: String? = null,
				// 使用这个结构作为Data对象
				@JsonProperty("Data")
				var Data: Task? = null
) {
				class Task(
								@JsonProperty("TaskId")
								var taskId: String? = null
				)
}
