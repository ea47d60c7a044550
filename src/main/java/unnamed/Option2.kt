package unnamed

// Sealed class for type safety with exhaustiveness checking
sealed class Option2 {
    object FirstOption : Option2()
    object SecondOption : Option2()
    object ThirdOption : Option2()
    object FourthOption : Option2()
}
