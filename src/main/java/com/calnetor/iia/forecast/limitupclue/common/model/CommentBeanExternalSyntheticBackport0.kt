package com.calnetor.iia.forecast.limitupclue.common.model
