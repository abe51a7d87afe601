package com.nornera.mobile.android.feature.comments.disqus.data.network.error

import com.nornera.mobile.android.feature.comments.disqus.data.model.ResponseWrapper
import com.google.gson.reflect.TypeToken

// Keeps the generic type ResponseWrapper<String> available to Gson at runtime
internal class ResponseWrapperStringTypeToken : TypeToken<ResponseWrapper<String>>()
