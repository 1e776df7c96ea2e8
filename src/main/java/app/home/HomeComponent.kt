package app.home

/** The home page of the home-and-history pager (the conversation and the image feed). */
interface HomeComponent
