package com.torrerix.component.dialog

// The time picker the education screens open: HMSPickerDialog under the name they call it by.
typealias TimePickerDialog = HMSPickerDialog
