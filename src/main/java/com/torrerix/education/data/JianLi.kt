/*
 * Person profile data. PersonData gathers contact and self-description fields, one JobObjective,
 * one EducationExp, one WorkExp and two string lists. Every class is Serializable, so the whole
 * tree serializes together, and all String fields start empty.
 */
package com.torrerix.education.data

import java.io.Serializable

data class JobObjective(
    var jobName: String = "",
    var location: String = "",
    var lowSalary: String = "",
    var hiSalary: String = ""
) : Serializable

data class EducationExp(
    var schoolName: String = "",
    var schoolLeve: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var professional: String = "",
    var subjects: String = ""
) : Serializable

data class WorkExp(
    var officeName: String = "",
    var locatio: String = "",
    var startOnTime: String = "",
    var endOnTime: String = "",
    var workContent: String = ""
) : Serializable

/**
 * This is not a data class, so equality is by identity and there is no copy. The constructor
 * parameters are not properties; they only seed the vars below.
 */
class PersonData(
    job_objective: JobObjective = JobObjective(),
    education_exp: EducationExp = EducationExp(),
    work_exp: WorkExp = WorkExp(),
    set1: MutableList<String> = mutableListOf(),
    set2: MutableList<String> = mutableListOf()
) : Serializable {
    var name: String = ""
    /**
     * gander and age both start at -1 instead of a real value.
     */
    var gander: Int = -1
    var age: Int = -1
    var phNumber: String = ""
    var email: String = ""
    var weChat: String = ""
    var photoImgUrl: String = ""
    var comment: String = ""
    var self: String = ""
    var job: JobObjective = job_objective
    var education: EducationExp = education_exp
    var work: WorkExp = work_exp
    /**
     * skills holds the very list passed as set1, and hobbies holds set2, so a change shows through
     * both references.
     */
    var skills: MutableList<String> = set1
    var hobbies: MutableList<String> = set2
}
